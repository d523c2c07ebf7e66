package com.quavivel.scheduler.models

/**
 * One UsersData document. Every field defaults to null, giving a no-argument constructor.
 */
data class Users(var userId : String? = null, var userName : String? = null, var emailAddress : String? = null, var routineKey : String? = null,
                 var importKey : String? = null, var importTime : Long? = null, var lastModification : Long? = null)
