package p0;

/* Stand-in for the runtime of the tool that hid some of the code's calls: a no-op that decodes nothing. */
public class KAaDk {
	public static void a() {
	}
}
