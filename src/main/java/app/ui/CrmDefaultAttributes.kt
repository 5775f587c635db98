package app.ui

/**
 * Attributes every user-attribute message carries besides the user's own (CrmUserAttributes);
 * this app sets none by default.
 */
class CrmDefaultAttributes : CrmAttributes()
