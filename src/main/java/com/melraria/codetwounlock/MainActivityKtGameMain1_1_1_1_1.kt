package com.melraria.codetwounlock

internal class MainActivityKtGameMain1_1_1_1_1(
    private val `$back`: () -> Unit
) : Function0<Unit> {
    /**
     * Forwards to the back callback and adds no checks of its own.
     */
    override fun invoke() {
        `$back`()
    }
}
