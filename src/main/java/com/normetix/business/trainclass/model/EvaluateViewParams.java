/*
 * Read-only parameter holder for the evaluation screen. Its private constructor means instances
 * come only from the nested Maker, which sets the fields one at a time on a single object and
 * hands that object out from make().
 */
package com.normetix.business.trainclass.model;

/**
 * What the evaluation screen needs from its caller; built with Maker.
 */
public class EvaluateViewParams {
    private int classId;
    private int deviceCommitCounter;
    /**
     * Starts as an empty string; when Maker leaves them unset, the ints start at 0 and the
     * booleans at false.
     */
    private String dialogContent = "";
    private boolean hadEvaluated;
    private boolean shouldGetVerifyCode;
    private boolean section;

    private EvaluateViewParams() {
    }

    public int getClassId() {
        return classId;
    }

    public int getDeviceCommitCounter() {
        return deviceCommitCounter;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public boolean getHadEvaluated() {
        return hadEvaluated;
    }

    public boolean getShouldGetVerifyCode() {
        return shouldGetVerifyCode;
    }

    public boolean getSection() {
        return section;
    }

    public static class Maker {
        /**
         * There is one object per Maker: make() returns this same instance each time, so setters
         * called after make() also change an object already handed out.
         */
        private final EvaluateViewParams params = new EvaluateViewParams();

        public Maker setClassId(int classId) {
            params.classId = classId;
            return this;
        }

        public Maker setDeviceCommitCounter(int deviceCommitCounter) {
            params.deviceCommitCounter = deviceCommitCounter;
            return this;
        }

        public Maker setDialogContent(String dialogContent) {
            params.dialogContent = dialogContent;
            return this;
        }

        public Maker setHadEvaluated(boolean hadEvaluated) {
            params.hadEvaluated = hadEvaluated;
            return this;
        }

        public Maker setShouldGetVerifyCode(boolean shouldGetVerifyCode) {
            params.shouldGetVerifyCode = shouldGetVerifyCode;
            return this;
        }

        public Maker setSection(boolean section) {
            params.section = section;
            return this;
        }

        public EvaluateViewParams make() {
            return params;
        }
    }
}
