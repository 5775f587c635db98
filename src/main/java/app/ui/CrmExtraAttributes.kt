package app.ui

/**
 * Attributes a project adds to the user's CRM attributes on login, registration and logout
 * (CrmLoginHandler); this app adds none.
 */
class CrmExtraAttributes : CrmAttributes()
