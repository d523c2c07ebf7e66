/*
 * Holds one timetable entry: its day, start and end times, course, teacher and room, as mutable
 * fields.
 */
package com.quavivel.scheduler.models

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor.
 */
data class Routine(var routineId : String? = null, var day : String? = null, var startTime : Long? = null, var  endTime : Long? = null, var courseName : String? = null, var  courseCode : String? = null,
                    var courseTeacher : String? = null, var courseTeacherInitial : String? = null, var roomNo : String? = null, var routineKey : String? = null)
