/*
 * Exposes FragmentWelcomeInfoBinding.inflate as a three-argument function object through one
 * shared instance. invoke casts its arguments to a LayoutInflater, a nullable ViewGroup and a
 * Boolean, forwards them in that order and returns the binding.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.function.TriFunction
import com.rentenia.earbuds.databinding.FragmentWelcomeInfoBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class WelcomeInfoInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), TriFunction<Any?, Any?, Any?, Any?> {

    companion object {
        val instance: WelcomeInfoInflater = WelcomeInfoInflater(
            3,
            FragmentWelcomeInfoBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/rentenia/earbuds/databinding/FragmentWelcomeInfoBinding;",
            0
        )
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val inflater = o as LayoutInflater
        // A null container is accepted, but a null or non-Boolean third argument makes its cast
        // throw.
        val container = o1 as ViewGroup?
        val attachToRoot = o2 as Boolean
        return FragmentWelcomeInfoBinding.inflate(inflater, container, attachToRoot)
    }
}
