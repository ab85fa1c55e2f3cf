/*
 * Runs the on-device integrity model on a text and reports whether its label differs from "none".
 * A disabled CrashGuard check returns false. Any throwable, including one thrown while reporting,
 * is sent to CrashGuard and also gives false.
 */
package security;

import guard.CrashGuard;

import prediction.ModelRunner;

import runtime.Preconditions;

public final class IntegrityDetector {
    public static boolean enabled;
    public static boolean tampered;
    public static final IntegrityDetector INSTANCE = new IntegrityDetector();

    // True unless the integrity model labels the text as "none".
    public final boolean isTampered(String text) {
        if (CrashGuard.isDisabled(this)) return false;
        boolean disabled;
        Throwable error;
        try {
            disabled = CrashGuard.isDisabled(this);
        } catch (Throwable t) {
            error = t;
            CrashGuard.report(this, error);
            return false;
        }
        String label = null;
        if (!disabled) {
            try {
                // The model gets one row of 30 zero features, so only the text differs from call
                // to call.
                float[] embeddings = new float[30];
                for (int i = 0; i < 30; i++) embeddings[i] = 0f;

                String[] result = ModelRunner.predict(ModelRunner.Task.MTML_INTEGRITY_DETECT,
                        new float[][]{embeddings}, new String[]{text});
                // A null result array, or a null first label, counts as "none", so the method then
                // returns false.
                if (result != null) {
                    label = result[0];
                    if (label == null) {
                        label = "none";
                    }
                } else {
                    label = "none";
                }
            } catch (Throwable t) {
                try {
                    CrashGuard.report(this, t);
                    return false;
                } catch (Throwable t2) {
                    error = t2;
                    CrashGuard.report(this, error);
                    return false;
                }
            }
        }
        try {
            // For example, a model label of "none" gives false, and any other label, such as
            // "spam", gives true.
            return !Preconditions.areEqual("none", label);
        } catch (Throwable t) {
            error = t;
        }
        // Reached only when the comparison itself throws.
        CrashGuard.report(this, error);
        return false;
    }

}
