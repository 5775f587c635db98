/*
 * Fixed set of tag strings; each constant hands back its own lowercase string through the
 * TagProvider getTag method.
 */
package app.ui;

public enum EmsTag implements TagProvider {
    MOBILE_ENGAGE("ems_mobile_engage"),
    INBOX("ems_inbox"),
    IN_APP_MESSAGE("ems_in_app_message"),
    PUSH("ems_push"),
    IDLING_RESOURCE("ems_idling_resource");

    private String tag;

    EmsTag(String tag){
        this.tag = tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

}
