/*
 * Runs a WeChat login through the Tencent OpenSDK and two Retrofit services. authorize sends an
 * auth request and listens on the WeChatResponseHandler stream for the reply, then passes the
 * resulting code to the caller. getAccessToken exchanges that code through a service built from
 * the application's network configuration. getUserInfo fetches the profile from the WeChat API.
 * Every Rx subscription is collected in one CompositeDisposable, which destroy clears, and error
 * fields inside successful HTTP replies are sent to the error callback.
 */
package app.ui

import com.dradatro.android.balance.lite.R
import android.content.Context
import com.dradatro.android.appcontextprovider.RtApplication
import app.ui.GetAccessTokenResponse
import com.dradatro.android.login.wechat.api.RtWeChatApi
import com.dradatro.android.login.wechat.api.WeChatApi
import app.ui.WeChatUserInfo
import app.ui.NetworkConfigurationProvider
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class WeChatHelper(private val context: Context) {

	/**
	 * Lazy, so the SDK instance is built on first access; by then appId, declared below, has
	 * already been set.
	 */
	val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(context, appId, true) }
	private val disposables = CompositeDisposable()
	private val appId: String = context.getString(R.string.flavor_wechat_app_id)
	private val weChatApi: WeChatApi
	/**
	 * Stays null when RtApplication.getInstance() returns null, and then getAccessToken subscribes
	 * nothing and calls no callback.
	 */
	private var rtWeChatApi: RtWeChatApi? = null
	/**
	 * Holds the last handled auth code, not a token; authorize compares each response against it
	 * to drop repeats.
	 */
	private var accessToken: String? = null

	init {
		val okHttpClient = OkHttpClient.Builder().build()
		val converterFactory = GsonConverterFactory.create()

		weChatApi = Retrofit.Builder()
			.baseUrl(android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("customWeChatApiUrl", null) ?: BASE_URL)
			.client(okHttpClient)
			.addConverterFactory(converterFactory)
			.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
			.build()
			.create(WeChatApi::class.java)

		RtApplication.getInstance()?.let {
			// The cast throws if the application object does not implement
			// NetworkConfigurationProvider.
			val rtConfig = (it as NetworkConfigurationProvider).rtNetworkConfiguration
			val httpClient = BaseCommunication.getRtHttpClient(rtConfig)

			rtWeChatApi = Retrofit.Builder()
				.baseUrl(rtConfig.url)
				.client(httpClient)
				.addConverterFactory(converterFactory)
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build()
				.create(RtWeChatApi::class.java)
		}
	}

	/**
	 * Unregisters and then re-registers appId with the SDK, returning the result of registerApp.
	 */
	fun checkIfAppExist(): Boolean {
		api.unregisterApp()
		return api.registerApp(appId)
	}

	/**
	 * Returns whether WeChat is installed and does not register anything.
	 */
	fun registerApp(): Boolean {
		return api.isWXAppInstalled()
	}

	fun authorize(
		successConsumer: ((String) -> Unit)? = null,
		errorConsumer: ((Int) -> Unit)? = null
	) {
		WeChatResponseHandler.INSTANCE.init()
		disposables.add(
			WeChatResponseHandler.INSTANCE.getResponseObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{ response ->
						// Ignores auth responses whose code was already handled
						if (response is SendAuth.Resp && (response.code == null || response.code != accessToken)) {
							// A null code always passes the check above, so code-less responses
							// such as failures are delivered every time they arrive.
							accessToken = response.code
							onAuthorizationFinished(response, successConsumer, errorConsumer)
						}
					},
					{ errorConsumer?.invoke(BaseResp.ErrCode.ERR_COMM) })
		)
		// The request is sent only after the response subscription has been added.
		api.sendReq(SendAuth.Req().apply {
			scope = "snsapi_userinfo"
			state = "none"
		})
	}

	fun getAccessToken(
		code: String,
		successConsumer: (GetAccessTokenResponse) -> Unit,
		errorConsumer: (Int, String) -> Unit,
		throwableConsumer: (Throwable) -> Unit
	) {
		// Every step is a safe call, so a null rtWeChatApi makes the whole call a no-op.
		rtWeChatApi?.getAccessToken(code)
			?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
			?.subscribe(
				{
					onGetAccessTokenSuccess(it, successConsumer, errorConsumer)
				},
				{
					throwableConsumer.invoke(it)
				}
			)?.let { disposables.add(it) }
	}

	fun getUserInfo(
		accessToken: String,
		openId: String,
		successConsumer: (WeChatUserInfo) -> Unit,
		errorConsumer: (Int, String) -> Unit,
		throwableConsumer: (Throwable) -> Unit
	) {
		// Unlike the token exchange, this call goes straight to the WeChat API (BASE_URL, or the
		// customWeChatApiUrl setting) with a plain OkHttp client.
		disposables.add(
			weChatApi.getUserInfo(accessToken, openId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{
						onGetUserInfoSuccess(it, successConsumer, errorConsumer)
					},
					{ throwableConsumer.invoke(it) })
		)
	}

	fun destroy() {
		// clear disposes every pending request, so no callbacks fire afterwards, but the container
		// stays usable for later calls.
		disposables.clear()
	}

	private fun onAuthorizationFinished(
		resp: SendAuth.Resp,
		successConsumer: ((String) -> Unit)?,
		errorConsumer: ((Int) -> Unit)?
	) {
		// Only ERR_OK passes the code on. Any other value, such as the user cancelling, goes to
		// errorConsumer with that errCode.
		when (resp.errCode) {
			BaseResp.ErrCode.ERR_OK -> successConsumer?.invoke(resp.code)
			else -> errorConsumer?.invoke(resp.errCode)
		}
	}

	private fun onGetUserInfoSuccess(
		userInfo: WeChatUserInfo,
		successConsumer: (WeChatUserInfo) -> Unit,
		errorConsumer: (Int, String) -> Unit
	) {
		// Both fields must be non-null. An errCode with a null message still counts as success.
		if (userInfo.errCode != null && userInfo.errorMessage != null) {
			errorConsumer.invoke(userInfo.errCode, userInfo.errorMessage)
		} else {
			successConsumer.invoke(userInfo)
		}
	}

	private fun onGetAccessTokenSuccess(
		response: GetAccessTokenResponse,
		successConsumer: (GetAccessTokenResponse) -> Unit,
		errorConsumer: (Int, String) -> Unit
	) {
		// Uses the same rule as the user-info check: a response counts as an error only when both
		// errCode and errorMessage are present.
		if (response.errCode != null && response.errorMessage != null) {
            errorConsumer.invoke(response.errCode, response.errorMessage)
        } else {
            successConsumer.invoke(response)
        }
	}

	companion object {
		private const val BASE_URL = "https://api.weixin.qq.com/"
	}

}
