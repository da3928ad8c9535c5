package devices;

import java.util.List;

/** The support contacts of a brand build (DeviceProfile.getSupport()); SupportContacts gives them. */
public abstract class SupportInfo {
    public abstract List<String> getSupportEmails();

    /** The addresses feedback mails go to (getSupportEmails). */
    public List<String> getRecipients() {
        return getSupportEmails();
    }
}
