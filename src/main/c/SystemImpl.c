#include <errno.h>
#include <limits.h>
#include <stdio.h>
#include <sys/stat.h>
#include <sys/vfs.h>
#include <unistd.h>
#include "system_Linux.h"

JNIEXPORT jint JNICALL Java_system_Linux_getLibVersion(JNIEnv *e, jclass c)
{
   return 0;
}

JNIEXPORT jstring JNICALL Java_system_Linux_getVolID(JNIEnv *e, jclass c)
{
   struct statfs s;
   char b[20];
   statfs(".", &s);
   sprintf(b, "%llx", (unsigned long long) (unsigned) s.f_fsid.__val[0] << 32
      | (unsigned) s.f_fsid.__val[1]);
   return (*e)->NewStringUTF(e, b);
}

JNIEXPORT void JNICALL Java_system_Linux_chDir(JNIEnv *e, jclass c, jstring path)
{
   const char *p = (*e)->GetStringUTFChars(e, path, 0);
   char b[PATH_MAX];
   if (!chdir(p) && getcwd(b, sizeof b))
   {
      jclass s = (*e)->FindClass(e, "java/lang/System");
      (*e)->CallStaticObjectMethod(e, s, (*e)->GetStaticMethodID(e, s, "setProperty",
         "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;"),
         (*e)->NewStringUTF(e, "user.dir"), (*e)->NewStringUTF(e, b));
   }
   (*e)->ReleaseStringUTFChars(e, path, p);
}

JNIEXPORT jint JNICALL Java_system_Linux_chMod(JNIEnv *e, jclass c, jstring path, jint mode)
{
   const char *p = (*e)->GetStringUTFChars(e, path, 0);
   int octal = 0, error;
   for (int k = 1; mode; mode /= 10, k *= 8)
      octal += mode % 10 * k;
   error = chmod(p, octal) ? errno : 0;
   (*e)->ReleaseStringUTFChars(e, path, p);
   return error;
}
