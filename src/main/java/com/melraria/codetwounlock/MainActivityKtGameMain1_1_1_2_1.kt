package com.melraria.codetwounlock

internal class MainActivityKtGameMain1_1_1_2_1(
    private val `$pause`: () -> Unit
) : Function0<Unit> {
    /**
     * Forwards to the pause callback and adds no checks of its own.
     */
    override fun invoke() {
        `$pause`()
    }
}
