package app.ixnovan

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@EntryPoint
@InstallIn(G7.g_2::class)
interface IxnoVanEntryPoint
