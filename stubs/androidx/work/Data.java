/*
 * Stand-in for WorkManager's input data: string values by key, read with getString(key).
 */
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public class Data {
    private final Map<String, String> mValues;

    public Data(Map<String, String> values) {
        mValues = new HashMap<>(values);
    }

    public String getString(String key) {
        return mValues.get(key);
    }
}
