/*
 * Empty interface that Hilt installs in ServiceComponent2. Through OriginatingElement it is tied
 * to BluetoothDeviceConnectionBroadcastReceiver. It declares no methods of its own.
 */
package app.reconnect;

import app.di3.ServiceComponent2;

import com.rentenia.earbuds.presentation.receivers.BluetoothDeviceConnectionBroadcastReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent2.class)
@OriginatingElement(topLevelClass = BluetoothDeviceConnectionBroadcastReceiver.class)
@GeneratedEntryPoint
public interface ReceiverEntryPoint {}
