package com.pririlia.model;

/**
 * Event bus event telling list fragments to reload their data.
 */

public class MessageEvent {
}
