/*
 * Launcher-style activity that hands its whole window to Compose in onCreate.
 */
package com.melraria.codetwounlock

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class MainActivity:ComponentActivity(){

override fun onCreate(savedInstanceState:Bundle?){

super.onCreate(savedInstanceState)

setContent{
// CodeTwoUnlockApp becomes the root composable, so all screens render inside it.
CodeTwoUnlockApp();
}

}

}
