// Stand-in for MobSDK (com.mob): the privacy policy text.
package com.mob;

public class PrivacyPolicy {
    private final String content;

    public PrivacyPolicy(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public interface OnPolicyListener {
        void onComplete(PrivacyPolicy policy);

        void onFailure(Throwable t);
    }
}
