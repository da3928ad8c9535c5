package app.battery2;

import app.scanning.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Кастомный класс Continuation для передачи контекста и результата между корутинами
public final class EmitContinuation extends ContinuationImpl {
    public Object result; // Результат операции, установленный в invokeSuspend
    public int label; // Текущая метка состояния для конечного автомата
    public final MappingCollector collector; // Ссылка на MappingCollector

    // Конструктор, принимающий continuation и collector
    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        // The caller's continuation is passed up so that finishing this step resumes it.
        super(continuation);
        this.collector = mappingCollector;
    }

    // Метод для возобновления выполнения корутины с переданным результатом
    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before emit runs so the resumed step can read the delivered value.
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so emit can tell it apart from a
        // fresh call that passes a new continuation.
        this.label |= Integer.MIN_VALUE; // Устанавливает старший бит метки для продолжения выполнения
        return this.collector.emit(null, this); // Вызывает метод emit для продолжения процесса
    }
}
