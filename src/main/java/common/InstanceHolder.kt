package common

import app.dispatch.ExperienceConfigApi

/** One collaborator of the Luna module over the given instance (its messages start empty). */
fun InstanceHolder(instance: Any?): ExperienceConfigApi = ExperienceConfigApi(instance, 0)
