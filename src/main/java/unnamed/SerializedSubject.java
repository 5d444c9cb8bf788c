/*
 * Lets several threads signal one downstream observable without overlapping calls. Whoever finds
 * emitting false under the lock becomes the emitter, delivers its own signal outside the lock,
 * then drains whatever other threads queued meanwhile; callers that find emitting true only append
 * to the queue. The volatile done flag lets calls after a terminal event return or dispose without
 * locking, and it is checked again inside the lock to close the race. Subscribers are forwarded
 * straight to the downstream.
 */
package unnamed;

public final class SerializedSubject<T> extends SerializableObservable<T> implements ObjectArrayQueue.ArrayQueueAcceptor<Object> {
    public final SerializableObservable<T> downstream;
    public boolean emitting;
    public ObjectArrayQueue<Object> queue;
    public volatile boolean done;

    public SerializedSubject(SerializableObservable<T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.downstream.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Defaults to disposing the incoming subscription, which is what happens once the subject
        // has terminated.
        boolean cancel = true;
        boolean alreadyDone = this.done;
        if (!alreadyDone) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        ObjectArrayQueue<Object> q = this.queue;
                        if (q == null) {
                            q = new ObjectArrayQueue<>(4);
                            this.queue = q;
                        }

                        // Another thread is emitting, so the subscription is queued as a
                        // notification and delivered by that thread's drain.
                        q.add(NotificationLite.disposable(d));
                        return;
                    }

                    this.emitting = true;
                    cancel = false;

                }
            }
        }

        if (cancel) {
            d.dispose();
        } else {
            this.downstream.onSubscribe(d);
            this.drainQueue();
        }

    }


    /**
     * Repeats until it finds no queue, clearing emitting in that same locked step so that no
     * queued item is left without a thread to drain it.
     */
    public void drainQueue() {
        boolean terminated;
        ObjectArrayQueue<Object> q;
        do {
            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    this.emitting = false;
                    return;
                }

                // Detaches the whole queue, so items added while this batch is delivered go into a
                // fresh queue that the next pass picks up.
                this.queue = null;
            }

            Object[] buffer = q.buffer;
            int bufferSize = q.capacity;

            // Each segment holds capacity items, and its extra last slot links to the next
            // segment; a null item marks the end of the filled part.
            for (; buffer != null; buffer = (Object[]) buffer[bufferSize]) {
                for (int i = 0; i < bufferSize; ++i) {
                    Object o = buffer[i];
                    if (o == null) {
                        break;
                    }

                    Observer observer = this.downstream;
                    if (o == NotificationLite.COMPLETE) {
                        observer.onComplete();
                        terminated = true;
                    } else if (o instanceof NotificationLite.ErrorNotification) {
                        observer.onError(((NotificationLite.ErrorNotification) o).error);
                        terminated = true;
                    } else if (o instanceof NotificationLite.DisposableNotification) {
                        observer.onSubscribe(((NotificationLite.DisposableNotification) o).subscription);
                        terminated = false;
                    } else {
                        observer.onNext(o);
                        terminated = false;
                    }

                    // A terminal event stops all further delivery.
                    if (terminated) {
                        // Returns with emitting still set, so no later caller starts emitting;
                        // done is already true for terminal events.
                        return;
                    }
                }
            }
        } while (true);
    }

    @Override
    public void onNext(T t) {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }

                if (this.emitting) {
                    ObjectArrayQueue<Object> q = this.queue;
                    if (q == null) {
                        q = new ObjectArrayQueue<>(4);
                        this.queue = q;
                    }

                    NotificationLite.next(t);
                    q.add(t);
                    return;
                }

                this.emitting = true;

            }

            // Delivered outside the lock, so other threads block only for the queue check.
            this.downstream.onNext(t);
            this.drainQueue();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            // A terminal error that arrives after termination cannot reach the downstream, so it
            // goes to the global error reporter instead.
            ComponentBinder.reportError(t);
        } else {
            boolean alreadyDone = false;
            synchronized (this) {

                if (this.done) {
                    alreadyDone = true;
                } else {
                    this.done = true;
                    if (this.emitting) {
                        ObjectArrayQueue<Object> q = this.queue;
                        if (q == null) {
                            q = new ObjectArrayQueue<>(4);
                            this.queue = q;
                        }

                        // The emitting thread delivers the error when it drains the queue.
                        Object error = NotificationLite.error(t);
                        q.buffer[0] = error;
                        return;
                    }

                    this.emitting = true;
                }
            }

            if (alreadyDone) {
                ComponentBinder.reportError(t);
            } else {
                this.downstream.onError(t);
            }

        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }

                this.done = true;
                if (this.emitting) {
                    ObjectArrayQueue<Object> q = this.queue;
                    if (q == null) {
                        q = new ObjectArrayQueue<>(4);
                        this.queue = q;
                    }

                    q.add(NotificationLite.COMPLETE);
                    return;
                }

                this.emitting = true;

            }

            // No drain follows a direct terminal signal, since nothing may be delivered after it.
            this.downstream.onComplete();
        }
    }
}
