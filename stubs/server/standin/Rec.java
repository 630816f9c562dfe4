// Stand-in server: one flat record of the state, with typed reads.
package standin;

import java.util.LinkedHashMap;

class Rec extends LinkedHashMap<String, Object> {
    Rec with(String k, Object v) {
        put(k, v);
        return this;
    }

    int i(String k) {
        Object v = get(k);
        if (v instanceof Number) return ((Number) v).intValue();
        if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
        try {
            return v == null ? 0 : (int) Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    double d(String k) {
        Object v = get(k);
        try {
            return v instanceof Number ? ((Number) v).doubleValue() : v == null ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    String s(String k) {
        Object v = get(k);
        if (v instanceof Double && (Double) v % 1 == 0) return String.valueOf(((Double) v).longValue());
        return v == null ? "" : v.toString();
    }

    boolean b(String k) {
        Object v = get(k);
        return v instanceof Boolean ? (Boolean) v : "true".equals(v) || "1".equals(v) || v instanceof Number && ((Number) v).intValue() != 0;
    }
}
