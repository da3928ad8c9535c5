/*
 * Entry point for the KSP symbol processing framework; create ignores the environment it is given
 * and returns null instead of a processor.
 */
package app.ksp;

import com.google.devtools.ksp.processing.SymbolProcessor;
import com.google.devtools.ksp.processing.SymbolProcessorEnvironment;
import com.google.devtools.ksp.processing.SymbolProcessorProvider;

public final class SymbolProvider implements SymbolProcessorProvider {

    public SymbolProvider() {
        super();
    }

    @Override
    public SymbolProcessor create(SymbolProcessorEnvironment environment) {
        return null;
    }
}
