JDK := $(dir $(realpath $(shell command -v javac)))..

build/libSystemImpl.so: src/main/java/system/Linux.java src/main/c/SystemImpl.c
	javac -h build -d build/classes src/main/java/system/Linux.java
	gcc -shared -fPIC -I build -I $(JDK)/include -I $(JDK)/include/linux -o $@ src/main/c/SystemImpl.c

test: build/libSystemImpl.so
	sh src/test/run.sh
