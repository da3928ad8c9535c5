package adapters

import app.holders.CloudFunctionHandler
import app.holders.LunaCloudRepository

/**
 * The cloud session repository as the Luna module's cloud repository; the function registry is the
 * one the session's function calls already run through (the container's runner).
 */
fun RepositoryAdapter(functions: CloudFunctionHandler, client: LunaCloudRepository): LunaCloudRepository = client
