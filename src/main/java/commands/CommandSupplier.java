/*
 * A Function0 whose fixed index chooses what invoke returns, so one class can back many Kotlin
 * lazy values. Indices 0 to 18 each build a custom command through CommandBuilder.buildCustomCmd
 * from a CommandCatalog frame. Indices 19 to 28 create or fetch other objects, and any other index
 * gives a new LazyHolder. Every call builds afresh; results are cached only by the Lazy that wraps
 * the supplier.
 */
package commands;

import com.jieli.bluetooth.utils.CommandBuilder;

import quaridex.data.DropLatestChannels;

import quaridex.data.DropOldestChannels;

import app.di12.AppContainer;

import kotlin.jvm.functions.Function0;

import app.di11.LazyHolder;

import pipes.PipeFactory;

import services.AppEventHub;

import services.AppServiceLocator;

import crosssell2.StateFlowHolder;

public final class CommandSupplier implements Function0<Object> {
    /**
     * Final and read on every invoke, so a given supplier always yields the same kind of object.
     */
    public final int index;

    public CommandSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // Opcode 12 with the single argument 0, framed as BA 0C 00 01 plus CRC.
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 12, new byte[]{0}));
            }
            case 1: {
                // Calls buildFrame directly with the two-byte header 9, 0 and an empty payload,
                // giving BA 09 00 00 plus CRC; it is the only two-byte header here.
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildFrame(new byte[]{9, 0}, new byte[0]));
            }
            case 2: {
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 1, new byte[]{0}));
            }
            case 3: {
                // The empty argument array puts a single 0 in place of payload and length: BA 04
                // 00 plus CRC.
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 4, new byte[0]));
            }
            case 4: {
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 3, new byte[]{1}));
            }
            case 5: {
                // Cases 5 and 8 to 18 all use opcode 8 and differ only in their one argument byte.
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 8, new byte[]{35}));
            }
            case 6: {
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 3, new byte[]{0}));
            }
            case 7: {
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 5, new byte[]{0}));
            }
            case 8: {
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 8, new byte[]{3}));
            }
            case 9: {
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 8, new byte[]{4}));
            }
            case 10: {
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 8, new byte[]{34}));
            }
            case 11: {
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 8, new byte[]{8}));
            }
            case 12: {
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 8, new byte[]{18}));
            }
            case 13: {
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 8, new byte[]{80}));
            }
            case 14: {
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 8, new byte[]{81}));
            }
            case 15: {
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 8, new byte[]{82}));
            }
            case 16: {
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 8, new byte[]{83}));
            }
            case 17: {
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 8, new byte[]{84}));
            }
            case 18: {
                return CommandBuilder.buildCustomCmd(CommandCatalog.buildCommand((byte) 8, new byte[]{6}));
            }
            case 19: {
                // Cases 19 and 26 make the same call, AppContainer.shared.provide().
                return AppContainer.shared.provide();
            }
            case 20: {
                return new DropLatestChannels();
            }
            case 21: {
                return new DropOldestChannels();
            }
            case 22: {
                return new PipeFactory();
            }
            case 23: {
                // A boxed Long read when invoke runs; behind a Lazy it records the time of first
                // access.
                return System.nanoTime();
            }
            case 24: {
                // A boxed Integer.MAX_VALUE, 2147483647.
                return Integer.MAX_VALUE;
            }
            case 25: {
                return new AppEventHub();
            }
            case 26: {
                return AppContainer.shared.provide();
            }
            case 27: {
                return new AppServiceLocator();
            }
            case 28: {
                return new StateFlowHolder();
            }
        }
        // Reached for index 29, which CommandCatalog uses, and for every unlisted index, negative
        // ones included.
        return new LazyHolder();
    }
}
