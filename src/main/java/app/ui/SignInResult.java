/*
 * Value published on GoogleSignInHelper's sign-in stream: a result type plus either a GoogleUser
 * on success or an error message on failure, depending on the constructor; whichever field the
 * constructor does not set stays null.
 */
package app.ui;

public class SignInResult
{
	public enum SignInResultType
	{
		NO_INTERNET,
		GOOGLE_SIGN_IN_ERROR,
		GOOGLE_SIGN_IN_SUCCESS,
		REQUEST_AUTHORIZATION,
		USER_CANCELLED
	}

	SignInResultType type;
	private GoogleUser account;
	private String errorMessage;

	public SignInResult(SignInResultType type)
	{
		this.type = type;
	}

	public SignInResult(SignInResultType type, String errorMessage)
	{
		this.type = type;
		this.errorMessage = errorMessage;
	}

	public SignInResult(SignInResultType type, GoogleUser account)
	{
		this.type = type;
		this.account = account;
	}

	public SignInResultType getType()
	{
		return type;
	}

	public GoogleUser getAccount()
	{
		return account;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}
}
