/*
 * Turns a memory diagnostics response into a Gson tree. Four heap and task summary figures become
 * top-level properties, and each entry in taskMemoryList becomes one object in an array. A null
 * source still yields every key: JSON null for the four figures and an empty task array.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class MemoryInfoResponseSerializer : JsonSerializer<BosTestDiagnostics.MemoryInfoResponse> {

    override fun serialize(
        src: BosTestDiagnostics.MemoryInfoResponse?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {

        val memoryInfoResponse = JsonObject()

        memoryInfoResponse.addProperty("heapFreeLow", src?.heapFreeLow)
        memoryInfoResponse.addProperty("freeHeapSize", src?.freeHeapSize)
        memoryInfoResponse.addProperty("totalHeapSize", src?.totalHeapSize)
        // numberOfTasks is copied from the message as given and is not counted from
        // taskMemoryList, so the two can disagree.
        memoryInfoResponse.addProperty("numberOfTasks", src?.numberOfTasks)

        val taskMemoryArray = JsonArray()
        // Tasks keep their list order, so two tasks give
        // [{"taskName":…,"stackFreeHighBytes":…},{…}].
        src?.taskMemoryList?.forEach { taskMemory ->
            val taskMemoryObject = JsonObject()
            taskMemoryObject.addProperty("taskName", taskMemory.taskName)
            taskMemoryObject.addProperty("stackFreeHighBytes", taskMemory.stackFreeHighBytes)
            taskMemoryArray.add(taskMemoryObject)
        }
        memoryInfoResponse.add("taskMemoryList", taskMemoryArray)

        return memoryInfoResponse
    }
}
