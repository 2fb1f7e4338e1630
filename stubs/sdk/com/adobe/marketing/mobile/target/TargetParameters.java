// Stand-in for the Adobe Mobile SDK's TargetParameters (not served by any registry here): only the members the app calls.
package com.adobe.marketing.mobile.target;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the SDK's class, which has getters such as getParameters and getOrder, this stub exposes
 * nothing it stores.
 */
public class TargetParameters {
    private final Map<String, String> parameters;
    private final TargetOrder order;
    private final TargetProduct product;

    private TargetParameters(Builder builder) {
        this.parameters = builder.parameters;
        this.order = builder.order;
        this.product = builder.product;
    }

    public static class Builder {
        private Map<String, String> parameters = new HashMap<>();
        private TargetOrder order;
        private TargetProduct product;

        public Builder() {
        }

        public Builder parameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public Builder order(TargetOrder order) {
            this.order = order;
            return this;
        }

        public Builder product(TargetProduct product) {
            this.product = product;
            return this;
        }

        public TargetParameters build() {
            return new TargetParameters(this);
        }
    }
}
