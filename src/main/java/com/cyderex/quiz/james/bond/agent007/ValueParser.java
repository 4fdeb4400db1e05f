/*
 * Resolves resource references through the application context that Applicationn holds in a static
 * field.
 */
package com.cyderex.quiz.james.bond.agent007;

final class ValueParser {

    /**
     * Turns a resource reference as the question XML keeps it, such as "@drawable/q1", into its
     * resource id; 0 when no such resource exists.
     */
    static int parse(String value) {
        // substring(1) drops the "@", and getIdentifier with a null type accepts the remaining
        // "type/name" form.
        return Applicationn.appContext.getResources().getIdentifier(value.substring(1), null,
                Applicationn.appContext.getPackageName());
    }
}
