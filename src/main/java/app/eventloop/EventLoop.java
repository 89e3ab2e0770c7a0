/*
 * Abstract subclass of e_2 that adds no members.
 */
package app.eventloop;

import app.eventloop.e_2;

public abstract class EventLoop extends e_2 {
}
