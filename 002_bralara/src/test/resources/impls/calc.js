function compute(x) {
  return twice.compute(x) + 2;
}
