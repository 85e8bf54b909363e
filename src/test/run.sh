#!/bin/sh
L=$(pwd)/build T=$(cd "$(mktemp -d)" && pwd -P) p=0 f=0
mkdir $T/app && cp -r build/classes $T/app
check() { case $2 in $3) p=$((p+1));; *) f=$((f+1)); echo "FAIL $1: $2";; esac; }
run() { (cd $1 && java -Djava.library.path=$L -cp $2 system.Linux) >$T/o 2>&1; }
line() { sed -n $1p $T/o; }
run $T $T/app/classes
check start "$(line 1,2)" "Start To Load Library SystemImpl
Loaded Library SystemImpl release 1.[0-9]*"
check volid "$(line 3)" "VolID = $(stat -f -c %i $T)"
check chdir "$(line 4,5; ls $T/app/test_)" "$T
$T/app
$T/app/test_"
check chmod "$(stat -c %a $T/app/test_) $(cat $T/o)" "777 *ok chMod"
run $T/app/classes .
check no-separator "$(line 4,5; ls $T/app/classes/test_)" "$T/app/classes
$T/app/classes
$T/app/classes/test_"
ln -sf none $T/app/test_
run $T $T/app/classes
check chmod-error "$(cat $T/o)" "*chMode ha fallito Error = 2"
rm -rf $T
echo "$p passed, $f failed"
[ $f = 0 ]
