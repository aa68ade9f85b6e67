/*
 * Stand-in for the data-binding runtime's DataBindingComponent (com.android.databinding:library,
 * not served at any version). The real one is generated per app with a getter for each binding
 * adapter; this app declares none, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
