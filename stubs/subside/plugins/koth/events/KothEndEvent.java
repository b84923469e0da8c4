// Stand-in for KoTH's KothEndEvent.
package subside.plugins.koth.events;

public class KothEndEvent {}
