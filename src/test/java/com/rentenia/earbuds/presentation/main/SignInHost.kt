package com.rentenia.earbuds.presentation.main

import app.auth5.OtpState
import app.auth5.SignInViewModel
import app.di12.AppContainer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream

/**
 * Signs [email] in on the started app with the sign-in screen's steps, as the user does with the
 * mail: the identity provider's stand-in (started before the app) prints the one-time code, which
 * is read where it prints it.
 */
internal fun LaunchedApp.signInByPrintedCode(email: String) {
    val mail = ByteArrayOutputStream()
    val out = System.out
    System.setOut(PrintStream(object : OutputStream() {
        override fun write(b: Int) { out.write(b); mail.write(b) }
    }, true))
    val signIn = SignInViewModel()
    signIn.onEmailChanged(email)
    signIn.submitEmail()
    val code = Regex("one-time code for ${Regex.escape(email)}: (\\d{6})")
    // The submit sends one code; the resend cooldown runs without asking for another.
    assertTrue(until { code.findAll(mail.toString()).count() == 1 && (signIn.currentState() as? OtpState)?.showTimer != null })
    signIn.submitCode(code.findAll(mail.toString()).last().groupValues[1])
    assertTrue("not signed in", until { runBlocking { AppContainer.getConfig().fetchSettings() }.idToken != null })
    System.setOut(out)
}
