/*
 * Pairs a string value and an integer code with an expiry time, set once to 24 hours after
 * construction.
 */
package app.expiry;

import java.util.concurrent.TimeUnit;

/**
 * 数据包装器
 */
public class ValueData {
    public String value = null;           // 实际数据
    public long expiresAt = 0;          // 过期时间戳
    public int code;

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // Example: built at 1,000 ms since the epoch, expiresAt becomes 1,000 + 86,400,000 =
        // 86,401,000.
        this.expiresAt = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(24);
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiresAt +
                '}';
    }
}
