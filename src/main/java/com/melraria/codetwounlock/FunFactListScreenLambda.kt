package com.melraria.codetwounlock

// No-op callback.
private object FunFactListScreenLambda : () -> Unit {
    /**
     * One shared instance; invoking it changes no state.
     */
    override fun invoke() {
    }
}
