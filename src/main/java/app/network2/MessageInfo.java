/*
 * Value holder for a message's code, key, value and headers, compared by content.
 */
package app.network2;

import java.util.List;
import java.util.Map;

public final class MessageInfo {
    public final Map<String, List<String>> headers;
    public final int code;
    public final String key;
    public final String value;

    public MessageInfo(int code, String key, String value, Map<String, List<String>> headers) {
        this.code = code;
        this.key = key;
        this.value = value;
        this.headers = headers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MessageInfo messageInfo = (MessageInfo) obj;
        if (this.code != messageInfo.code) {
            return false;
        }
        String str = this.key;
        if (str == null ? messageInfo.key != null : !str.equals(messageInfo.key)) {
            return false;
        }
        String str2 = this.value;
        String str3 = messageInfo.value;
        return str2 == null ? str3 == null : str2.equals(str3);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier hash where null counts as 0. Code 200 with a null key and a null
        // value gives 31 * (31 * 200) = 192200.
        int result = this.code;
        result = 31 * result + (this.key == null ? 0 : this.key.hashCode());
        result = 31 * result + (this.value == null ? 0 : this.value.hashCode());
        return result;
    }
}
