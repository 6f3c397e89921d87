// Stand-in for the ads SDK's request configuration; -1 means unspecified.
package d.e.b.b.a;

public class p {
    public int a = -1;
    public int b = -1;
}
