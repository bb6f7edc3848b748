package instrument;

import org.json.JSONException;
import org.json.JSONObject;

/** One error report: the message, when it happened, and the file it is kept in. */
public final class ErrorReportData {
    public final String fileName;

    public final String errorMessage;

    public final Long timestamp;

    public ErrorReportData(String message) {
        this.timestamp = System.currentTimeMillis() / 1000;
        this.errorMessage = message;
        this.fileName = "error_log_" + timestamp + ".json";
    }

    /** The report as a JSON object, or null when it can't be built. */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            if (timestamp != null) {
                json.put("timestamp", timestamp);
            }
            json.put("error_message", errorMessage);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
