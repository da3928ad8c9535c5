/*
 * Serializes a BosTestDiagnostics.TaskInfoResponse for Gson into an object holding the task count
 * and a "taskInfoList" array. Each task in the response becomes one JSON object, built field by
 * field from that task's values.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class TaskInfoResponseSerializer : JsonSerializer<BosTestDiagnostics.TaskInfoResponse> {
    override fun serialize(src: BosTestDiagnostics.TaskInfoResponse?,
                           typeOfSrc: Type?,
                           context: JsonSerializationContext?): JsonElement {

        val jsonObject = JsonObject()
        // A null src makes this JSON null, since addProperty stores a null number as JsonNull.
        jsonObject.addProperty("numberOfTasks", src?.numberOfTasks)
        val taskList = src?.taskInfoList

        val taskInfoList = JsonArray()

        // With a null src the loop is skipped. The output still gets an empty array rather than a
        // missing key, so readers can rely on taskInfoList being present.
        taskList?.forEach {
            val taskInfo = JsonObject()
            taskInfo.addProperty("taskName", it.taskName)
            taskInfo.addProperty("taskNumber", it.taskNumber)
            // The state is written as its enum constant name, not its numeric value.
            taskInfo.addProperty("currentState", it.currentState.name)
            taskInfo.addProperty("taskRunTimeMs", it.taskRunTimeMs)
            taskInfo.addProperty("taskRunTimePct", it.taskRunTimePct)
            taskInfo.addProperty("basePriority", it.basePriority)
            taskInfo.addProperty("stackFreeHighBytes", it.stackFreeHighBytes)
            taskInfoList.add(taskInfo)
        }

        jsonObject.add("taskInfoList", taskInfoList)

        return jsonObject
    }
}
