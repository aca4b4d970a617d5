package d.l.b;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for the fragment (minified d.l.b.m): the framework callbacks call super themselves and
 * then the minified hooks that subclasses override (O attach, R create, U createView, k0
 * viewCreated, L activityCreated, i0 start, W detach, M activity result, Q context item, h0 save
 * state, f0 permission result). E is the "super called" flag the hooks set.
 */
public class m extends Fragment {

    public boolean E;
    /** The arguments. */
    public Bundle h_4;
    /** The manager this fragment is in. */
    public b0 t_2;
    /** The tag. */
    public String z;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        h_4 = getArguments();
        z = getTag();
        t_2 = new FragmentManager(getFragmentManager());
        O(context);
    }

    public void O(Context context) {
        E = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R(savedInstanceState);
    }

    public void R(Bundle savedInstanceState) {
        E = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return U(inflater, container, savedInstanceState);
    }

    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        k0(view, savedInstanceState);
    }

    public void k0(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L(savedInstanceState);
    }

    public void L(Bundle savedInstanceState) {
        E = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        i0();
    }

    public void i0() {
        E = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        W();
    }

    public void W() {
        E = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        M(requestCode, resultCode, data);
    }

    public void M(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return Q(item);
    }

    public boolean Q(MenuItem item) {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        h0(outState);
    }

    public void h0(Bundle outState) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        f0(requestCode, permissions, grantResults);
    }

    public void f0(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** getActivity. */
    public p m() {
        return (p) getActivity();
    }

    /** requireContext. */
    public Context q() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** getResources. */
    public Resources B() {
        return getResources();
    }

    /** getString. */
    public String F(int resId) {
        return getString(resId);
    }

    /** startActivity. */
    public void G0(Intent intent) {
        startActivity(intent);
    }

    /** startActivityForResult: the result comes back to M with the same code. */
    public void H0(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /** setArguments. */
    public void y0(Bundle args) {
        setArguments(args);
        h_4 = args;
    }

    /** setTargetFragment. */
    public void E0(m fragment, int requestCode) {
        setTargetFragment(fragment, requestCode);
    }
}
