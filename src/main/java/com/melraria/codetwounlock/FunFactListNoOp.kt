/*
 * A single shared function object that does nothing when invoked, for places that require a
 * callback.
 */
package com.melraria.codetwounlock

// No-op callback.
private object FunFactListNoOp : () -> Unit {
    override fun invoke() {
    }
}
