#!/usr/bin/env python3
"""Android steps of the Maven build (there is no Android Gradle plugin here).

  merge-aars TARGET   android-libs module: unzip each AAR of TARGET/aars, merge its classes.jar and
                      libs/*.jar into TARGET/classes, copy its res/ rewritten for aapt v1.
  sources APP_TARGET  app module: copies stubs/src/main/java (the stand-ins) and src/main/java less
                      the files that excluded-sources.txt names (one path a line, relative to
                      src/main/java, then "# " and the reason) to APP_TARGET/included-sources.
  aapt APP_TARGET     app module: aapt v1 writes R for the app and every library package into
                      APP_TARGET/generated-sources/r and the resource apk APP_TARGET/resources.ap_;
                      Robolectric's test_config.properties goes to APP_TARGET/test-config.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.exfile.explorer.filemanager.fileexplorer"
EXTRA_PACKAGES = ["com.welnoren.file.explorer.manager", "com.meltato.sdk.common.sdk_ads",
                  "com.ironsource.adqualitysdk.sdk",
                  # R classes of stand-in SDKs whose ids the decompiled bindings read
                  "com.appsflyer", "com.connectsdk.androidcore"]


def merge_jar(jar, classes):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith("/") or name == "module-info.class" or (
                    name.startswith("META-INF/") and not name.endswith(".kotlin_module")):
                continue
            out = os.path.join(classes, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(name))


def rewrite_res(src, dst):
    for base, _, files in os.walk(src):
        rel = os.path.relpath(base, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for name in files:
            path = os.path.join(base, name)
            out = os.path.join(dst, rel, name)
            if not name.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
            if rel.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)


def merge_aars(target):
    classes = os.path.join(target, "classes")
    unpacked = os.path.join(target, "aar-unpacked")
    shutil.rmtree(unpacked, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(os.listdir(os.path.join(target, "aars"))):
        name = aar[:-len(".aar")]
        out = os.path.join(unpacked, name)
        raw = os.path.join(target, "aar-raw", name)
        shutil.rmtree(raw, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(target, "aars", aar)) as z:
            z.extractall(raw)
        jars = [os.path.join(raw, "classes.jar")]
        libs = os.path.join(raw, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                merge_jar(jar, classes)
        os.makedirs(out, exist_ok=True)
        manifest = open(os.path.join(raw, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        open(os.path.join(out, "package.txt"), "w").write(package)
        res = os.path.join(raw, "res")
        if os.path.isdir(res) and os.listdir(res):
            rewrite_res(res, os.path.join(out, "res"))


def sources(target):
    src = os.path.join(ROOT, "src", "main", "java")
    out = os.path.join(target, "included-sources")
    excluded = set()
    for line in open(os.path.join(ROOT, "excluded-sources.txt"), encoding="utf-8"):
        path = line.split("#", 1)[0].strip()
        if path:
            excluded.add(path)
    shutil.rmtree(out, ignore_errors=True)
    stubs = os.path.join(ROOT, "stubs", "src", "main", "java")
    if os.path.isdir(stubs):
        shutil.copytree(stubs, out)
    for base, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(base, name), src)
            if rel not in excluded and name.endswith((".kt", ".java")):
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(base, name), os.path.join(out, rel))


def aapt(target):
    unpacked = os.path.join(ROOT, "android-libs", "target", "aar-unpacked")
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    packages = list(EXTRA_PACKAGES)
    for name in sorted(os.listdir(unpacked)):
        res = os.path.join(unpacked, name, "res")
        if os.path.isdir(res):
            cmd += ["-S", res]
            package = open(os.path.join(unpacked, name, "package.txt")).read().strip()
            if package not in packages and package != APP_PACKAGE:
                packages.append(package)
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    apk = os.path.join(target, "resources.ap_")
    cmd += ["-I", FRAMEWORK_RES, "-J", gen, "-F", apk, "--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    {"merge-aars": merge_aars, "sources": sources, "aapt": aapt}[sys.argv[1]](os.path.abspath(sys.argv[2]))
