/*
 * Names a function through getFunctionName; companion exposes the name-keyed FunctionRegistry.
 */
package app.assistant3;

public interface VoiceFunction {
    public static final FunctionRegistry companion = FunctionRegistry.INSTANCE;
    
    String getFunctionName();
}
