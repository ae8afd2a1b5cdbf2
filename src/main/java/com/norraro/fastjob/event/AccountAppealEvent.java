/*
 * Empty marker that RequestHandler posts on the default EventBus when an answer has code 3.
 */
package com.norraro.fastjob.event;

public class AccountAppealEvent {
}
