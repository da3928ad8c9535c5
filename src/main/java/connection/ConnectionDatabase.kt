package connection

/**
 * The database that a device connection is built with and keeps for its owner (DeviceConnection.db;
 * LowEnergyDevice imports it under the minified name `p_2`). No line of the code reads a member of
 * it, so it declares none.
 */
interface ConnectionDatabase
