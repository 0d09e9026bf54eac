// Stand-in for Fragmentation's ISupportFragment: the fragments that SupportActivity and SupportFragment load and switch.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
