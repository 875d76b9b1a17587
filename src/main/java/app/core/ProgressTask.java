/*
 * BaseTask subclass adding no members; all behaviour is inherited.
 */
package app.core;

public class ProgressTask extends BaseTask {}
