// Stand-in for the shortened lifecycle observer interface (DefaultLifecycleObserver's callbacks, no-arg form) that AppClass implements.
package androidx.lifecycle;

public interface f_2 {
    void a();

    void c();

    void d();

    void e();

    void f();

    void g();
}
