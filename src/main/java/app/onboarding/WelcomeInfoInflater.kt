package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BindingUtil
import app.function.TriFunction
import com.rentenia.earbuds.databinding.FragmentWelcomeInfoBinding
import kotlin.jvm.internal.i_2

/**
 * Three-argument reference to FragmentWelcomeInfoBinding.inflate, callable as a TriFunction.
 */
class WelcomeInfoInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : i_2(arity, owner, name, signature, flags), TriFunction {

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
        // Arguments must arrive as LayoutInflater, nullable ViewGroup and Boolean, in that order,
        // or the casts throw.
        val inflater = o as LayoutInflater
        val container = o1 as ViewGroup?
        val attachToRoot = o2 as Boolean
        return BindingUtil.inflate(inflater, 2131558771, container, attachToRoot) as FragmentWelcomeInfoBinding
    }
}
