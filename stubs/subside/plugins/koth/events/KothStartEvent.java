// Stand-in for KoTH's KothStartEvent.
package subside.plugins.koth.events;

public class KothStartEvent {}
